/*
 * Accepts any password and, unless the username is the sentinel "fail", returns a fixed set of
 * attributes derived only from the username. The constructor builds a plugin descriptor that
 * advertises the six attribute names and allows an extended contract. processPasswordCredential
 * fills the attribute map. Two helpers handle usernames that start with "Thread-": one builds the
 * employee ID and the other picks the even/odd group. A fresh random object GUID is generated on
 * every call.
 */
package com.teltatec.password.credential.validator;

import com.teltatec.sdk.GuiConfigDescriptor;
import com.teltatec.sdk.PluginDescriptor;
import com.teltatec.sdk.password.PasswordCredentialValidator;
import com.teltatec.sdk.password.PasswordValidationException;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.xml.security.utils.Base64;
import org.sourceid.saml20.adapter.attribute.AttributeValue;
import org.sourceid.saml20.adapter.conf.Configuration;
import org.sourceid.util.log.AttributeMap;

/**
 *   a pass through PasswordCredentialValidator that returns a default
 * set of attributes derived from the username
 */
public class PEStubPasswordCredentialValidator
    implements PasswordCredentialValidator
{
    /**
     * These names serve both as keys in the returned map and as entries in the descriptor's
     * contract set, so renaming one changes both.
     */
    private static String USERNAME = "username";
    private static String EMP_ID = "employeeID";
    private static String EMAIL = "email";
    private static String OBJECTGUID = "objectGUID";
    private static String EVEN_ODD_GROUP = "even_odd_group";
    private static String GROUP = "group";

    private static final String EVEN = "even";
    private static final String ODD = "odd";
    private static final String NEITHER = "neither";
    private static final String ENGINEERING = "Engineering";
    private static final String TYPE = "Stub Password Credential Validator";
    private static final String USER_PREFIX = "Thread-";
    /**
     * Offset where the suffix begins, 7 for "Thread-".
     */
    private static final int USER_PREFIX_LEN = USER_PREFIX.length();

    private static Log log = LogFactory.getLog(PEStubPasswordCredentialValidator.class);

    private Configuration configuration = null;
    private final PluginDescriptor descriptor;

    public PEStubPasswordCredentialValidator() {
        GuiConfigDescriptor guiDescriptor = new GuiConfigDescriptor();
        guiDescriptor.setDescription(TYPE);

        Set<String> attributes = new HashSet<String>();
        attributes.add(USERNAME);
        attributes.add(EMAIL);
        attributes.add(EMP_ID);
        attributes.add(OBJECTGUID);
        attributes.add(GROUP);
        attributes.add(EVEN_ODD_GROUP);

        this.descriptor = new PluginDescriptor(TYPE, this, guiDescriptor);
        this.descriptor.setAttributeContractSet(attributes);
        this.descriptor.setSupportsExtendedContract(true);
    }

    public void configure(Configuration configuration) {
        this.configuration = configuration;
    }

    public PluginDescriptor getPluginDescriptor() {
        return this.descriptor;
    }

    public AttributeMap processPasswordCredential(String username, String password)
        throws PasswordValidationException
    {
        // Only the exact, case-sensitive username "fail" is rejected. The password is never
        // examined.
        if ("fail".equals(username)) {
            log.debug("Returning authentication failure based upon sentinel username 'fail'");
            throw new PasswordValidationException("Invalid username and/or password");
        }

        AttributeMap attributeMap = new AttributeMap();
        attributeMap.put(USERNAME, new AttributeValue(username));
        attributeMap.put(EMAIL, new AttributeValue(username+"@perftest.com"));
        attributeMap.put(EMP_ID, new AttributeValue(createEmployeeID(username)));
        attributeMap.put(OBJECTGUID, new AttributeValue(createObjectGUID()));
        attributeMap.put(GROUP, new AttributeValue(ENGINEERING));
        attributeMap.put(EVEN_ODD_GROUP, new AttributeValue(populateGroupMembership(username)));

        log.debug("Successful authentication for username: " + username);

        return attributeMap;
    }

    /**
     * Prepends "00" to whatever follows the prefix without checking that it is numeric. For
     * example, "Thread-42" gives "0042", "Thread-" gives "00", and "alice" gives "00".
     */
    private String createEmployeeID(String username) {
        if (username.startsWith(USER_PREFIX)) {
            return "00" + username.substring(USER_PREFIX_LEN);
        } else {
            return "00";
        }
    }

    /**
     * Base64-encodes 32 random bytes into a 44-character string, so the same user receives a
     * different GUID on each login.
     */
    private String createObjectGUID() {
        byte[] bytes = new byte[32];
        Random r = new Random();
        r.nextBytes(bytes);
        return Base64.encode(bytes);
    }

    /**
     * Picks the group from the parity of the suffix after the prefix. "Thread-7" gives odd and
     * "Thread-10" gives even. "Thread-x" fails to parse and gives neither, as does any name
     * without the prefix.
     */
    private String populateGroupMembership(String username) {
        if (username.startsWith(USER_PREFIX)) {
            try {
                int num = Integer.parseInt(username.substring(USER_PREFIX_LEN));
                // Testing != 0 rather than == 1 keeps negative suffixes odd: "Thread--3" leaves a
                // remainder of -1.
                if (num % 2 != 0) {
                    return ODD;
                } else {
                    return EVEN;
                }
            } catch (NumberFormatException nfex) {
                log.debug("Error parsing numeric value for username: " + username + " setting even_odd_group value to 'neither'");
            }
        }
        return NEITHER;
    }


}
