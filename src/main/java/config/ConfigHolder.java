/*
 * Holds the loaded play config in a static field, null until something sets it.
 */
package config;

import com.jalrazo.ad.bean.PlayConfig;

public class ConfigHolder {
    public static PlayConfig playConfig;
}
