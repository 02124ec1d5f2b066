/*
 * Three device categories: CTV, TABLET and PHONE_DEVICE.
 */
package unnamed;

public enum DeviceType {
    CTV,
    TABLET,
    PHONE_DEVICE
}
