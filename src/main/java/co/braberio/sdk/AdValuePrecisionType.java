package co.braberio.sdk;

/**
 * How exact a paid event's value is. The order matches the SDK's raw values 0 to 3.
 */
public enum AdValuePrecisionType {
    UNKNOWN,
    ESTIMATED,
    PUBLISHER_PROVIDED,
    PRECISE
}
