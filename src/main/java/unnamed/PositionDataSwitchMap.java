/*
 * Maps each PositionData constant's ordinal to a case number from 1 to 4 for switch statements;
 * constants not listed stay 0.
 */
package unnamed;

import io.bidmachine.PositionData;

public abstract class PositionDataSwitchMap {
  public static final int[] $EnumSwitchMapping$0;

  static {
    int[] mapping = new int[PositionData.values().length];
    // NoSuchFieldError is caught so that a constant missing at runtime leaves its slot at 0
    // instead of failing class setup.
    try {
      mapping[PositionData.TopLeft.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[PositionData.TopRight.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[PositionData.BottomLeft.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[PositionData.BottomRight.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    $EnumSwitchMapping$0 = mapping;
  }
}
