// Stand-in for the identity server that loads the plug-in: it does the server's part and no more.
package example;

import com.teltatec.password.credential.validator.PEStubPasswordCredentialValidator;
import com.teltatec.sdk.PluginDescriptor;
import com.teltatec.sdk.password.PasswordValidationException;
import java.util.Map;
import org.sourceid.saml20.adapter.attribute.AttributeValue;
import org.sourceid.saml20.adapter.conf.Configuration;

public class IdentityServer {
    public static void main(String[] args) {
        PEStubPasswordCredentialValidator validator = new PEStubPasswordCredentialValidator();
        PluginDescriptor descriptor = validator.getPluginDescriptor();
        System.out.println("type: " + descriptor.getType());
        System.out.println("description: " + descriptor.getGuiConfigDescriptor().getDescription());
        System.out.println("attribute contract: " + descriptor.getAttributeContractSet());
        System.out.println("extended contract: " + descriptor.isSupportsExtendedContract());
        validator.configure(new Configuration());

        for (int i = 0; i + 1 < args.length; i += 2) {
            System.out.println("\n[" + args[i] + "]");
            try {
                for (Map.Entry<String, AttributeValue> attribute
                        : validator.processPasswordCredential(args[i], args[i + 1]).entrySet()) {
                    System.out.println(attribute.getKey() + ": " + attribute.getValue().getValue());
                }
            } catch (PasswordValidationException e) {
                System.out.println("refused: " + e.getMessage());
            }
        }
    }
}
