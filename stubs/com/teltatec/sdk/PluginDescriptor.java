// Stand-in for the identity server's SDK.
package com.teltatec.sdk;

import java.util.Set;

public class PluginDescriptor {
    private final String type;
    private final GuiConfigDescriptor guiConfigDescriptor;
    private Set<String> attributeContractSet;
    private boolean supportsExtendedContract;

    public PluginDescriptor(String type, Object plugin, GuiConfigDescriptor guiConfigDescriptor) {
        this.type = type;
        this.guiConfigDescriptor = guiConfigDescriptor;
    }

    public String getType() {
        return this.type;
    }

    public GuiConfigDescriptor getGuiConfigDescriptor() {
        return this.guiConfigDescriptor;
    }

    public void setAttributeContractSet(Set<String> attributeContractSet) {
        this.attributeContractSet = attributeContractSet;
    }

    public Set<String> getAttributeContractSet() {
        return this.attributeContractSet;
    }

    public void setSupportsExtendedContract(boolean supportsExtendedContract) {
        this.supportsExtendedContract = supportsExtendedContract;
    }

    public boolean isSupportsExtendedContract() {
        return this.supportsExtendedContract;
    }
}
