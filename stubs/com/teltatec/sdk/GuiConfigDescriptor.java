// Stand-in for the identity server's SDK.
package com.teltatec.sdk;

public class GuiConfigDescriptor {
    private String description;

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return this.description;
    }
}
