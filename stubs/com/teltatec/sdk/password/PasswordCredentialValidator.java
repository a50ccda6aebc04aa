// Stand-in for the identity server's SDK.
package com.teltatec.sdk.password;

import com.teltatec.sdk.PluginDescriptor;
import org.sourceid.saml20.adapter.conf.Configuration;
import org.sourceid.util.log.AttributeMap;

public interface PasswordCredentialValidator {
    void configure(Configuration configuration);

    PluginDescriptor getPluginDescriptor();

    AttributeMap processPasswordCredential(String username, String password)
        throws PasswordValidationException;
}
