/*
 * Serializable holder of three feature status flags, each starting enabled until
 * ConfigurationManager.parseFeatures overwrites it.
 */
package co.syvitro.opal.sdk.configuration;

import java.io.Serializable;

class Features implements Serializable {

    int push;
    int reportBasic;
    int reportUsage;

    Features() {
        push = ConfigurationManager.FEATURE_STATUS_ENABLED;
        reportBasic = ConfigurationManager.FEATURE_STATUS_ENABLED;
        reportUsage = ConfigurationManager.FEATURE_STATUS_ENABLED;
    }
}
