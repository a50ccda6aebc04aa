/*
 * Unit tests that pin down the stub validator's behaviour: its plug-in descriptor, that any
 * password is accepted, that the username fail is refused, and how attributes are built from the
 * text after Thread- in the username. JUnit 4 creates a new test-class instance for each test
 * method, so every test gets its own validator, configured with an empty Configuration before use.
 */
package com.teltatec.password.credential.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.teltatec.sdk.PluginDescriptor;
import com.teltatec.sdk.password.PasswordValidationException;
import java.util.Set;
import org.junit.Test;
import org.sourceid.saml20.adapter.conf.Configuration;
import org.sourceid.util.log.AttributeMap;

public class PEStubPasswordCredentialValidatorTest {
    private final PEStubPasswordCredentialValidator validator = new PEStubPasswordCredentialValidator();

    {
        // The instance initializer runs when the field is already set, so configure is called
        // before any test processes a credential.
        validator.configure(new Configuration());
    }

    /**
     * Reads one attribute's string value; if the name is missing, map.get returns null and the
     * test fails with a NullPointerException rather than an assertion message.
     */
    private String attribute(AttributeMap map, String name) {
        return map.get(name).getValue();
    }

    @Test
    public void descriptorNamesTypeAndContract() {
        PluginDescriptor descriptor = validator.getPluginDescriptor();
        assertEquals("Stub Password Credential Validator", descriptor.getType());
        assertEquals(Set.of("username", "email", "employeeID", "objectGUID", "group", "even_odd_group"),
            descriptor.getAttributeContractSet());
        assertTrue(descriptor.isSupportsExtendedContract());
    }

    @Test
    public void anyPasswordAuthenticatesWithAttributesFromUsername() throws Exception {
        AttributeMap map = validator.processPasswordCredential("Thread-42", "anything");
        // The result must hold every contract name and no other key, so its key set equals the
        // descriptor's set exactly.
        assertEquals(validator.getPluginDescriptor().getAttributeContractSet(), map.keySet());
        assertEquals("Thread-42", attribute(map, "username"));
        assertEquals("Thread-42@perftest.com", attribute(map, "email"));
        // The employee ID is 00 followed by the text after Thread-, so 42 gives 0042.
        assertEquals("0042", attribute(map, "employeeID"));
        // Only the form is checked: 43 base64 characters and one padding sign, which is the length
        // base64 encoding gives for 32 bytes.
        assertTrue(attribute(map, "objectGUID").matches("[A-Za-z0-9+/]{43}="));
        assertEquals("Engineering", attribute(map, "group"));
        // 42 is even, so the group is even.
        assertEquals("even", attribute(map, "even_odd_group"));
    }

    @Test
    public void usernameFailIsRefused() {
        try {
            validator.processPasswordCredential("fail", "anything");
            fail("no PasswordValidationException");
        } catch (PasswordValidationException e) {
            assertEquals("Invalid username and/or password", e.getMessage());
        }
    }

    @Test
    public void suffixDecidesEmployeeIDAndGroup() throws Exception {
        // 7 is odd, so the group is odd.
        assertEquals("odd", attribute(validator.processPasswordCredential("Thread-7", "pw"), "even_odd_group"));

        AttributeMap nonNumeric = validator.processPasswordCredential("Thread-ab", "pw");
        // A non-numeric suffix is still copied after 00, but the parity group falls back to
        // neither.
        assertEquals("00ab", attribute(nonNumeric, "employeeID"));
        assertEquals("neither", attribute(nonNumeric, "even_odd_group"));

        AttributeMap noPrefix = validator.processPasswordCredential("alice", "pw");
        // Without the Thread- prefix the suffix is empty, which leaves just 00, and the group is
        // again neither.
        assertEquals("00", attribute(noPrefix, "employeeID"));
        assertEquals("neither", attribute(noPrefix, "even_odd_group"));
    }
}
