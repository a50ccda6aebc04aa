// Stand-in for the identity server's SDK.
package org.sourceid.saml20.adapter.conf;

public class Configuration {
}
