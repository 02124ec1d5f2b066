/*
 * Builds five lookup arrays once, during class initialization, that turn an enum constant's
 * ordinal into a small case number starting at 1. This keeps switches over the rendering protobuf
 * enums independent of the ordinals themselves. Each array has its enum's values().length slots,
 * and any constant left unlisted keeps 0, which never equals a case number.
 */
package unnamed;

import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.protobuf.rendering.WatermarkAlgorithm;
import io.bidmachine.protobuf.rendering.WatermarkLocation;
import io.bidmachine.protobuf.rendering.WatermarkPayloadType;

// Ordinal-to-branch tables for switches over the rendering enums.
public abstract class RenderingEnumMappings {
   /**
    * Anchor table: width, height, left, top, right, bottom, center X and center Y map to 1 through
    * 8 in that order.
    */
   public static final int[] $EnumSwitchMapping$0;
   /**
    * Watermark algorithm table: only the RGB strip algorithm gets a case number, 1.
    */
   public static final int[] $EnumSwitchMapping$1;
   /**
    * Payload type table: only the bid ID type maps to 1.
    */
   public static final int[] $EnumSwitchMapping$2;
   /**
    * Location table: top left, top center and top right map to 1 to 3, and bottom left, bottom
    * center and bottom right map to 4 to 6.
    */
   public static final int[] $EnumSwitchMapping$3;
   /**
    * Inject timing table: document start maps to 1 and document end maps to 2.
    */
   public static final int[] $EnumSwitchMapping$4;

   static {
      // Example: if ANCHOR_TOP had ordinal 5, slot 5 would hold 4, and a switch on
      // anchorMapping[anchor.ordinal()] would take case 4 whatever the ordinal is.
      int[] anchorMapping = new int[Rendering.Phase.ViewComponent.Layout.Constraint.Anchor.values().length];
      // Each constant has its own NoSuchFieldError catch, so a constant missing at runtime leaves
      // only its own slot at 0 and the class initializer still finishes.
      try {
         anchorMapping[Rendering.Phase.ViewComponent.Layout.Constraint.Anchor.ANCHOR_WIDTH.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         anchorMapping[Rendering.Phase.ViewComponent.Layout.Constraint.Anchor.ANCHOR_HEIGHT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         anchorMapping[Rendering.Phase.ViewComponent.Layout.Constraint.Anchor.ANCHOR_LEFT.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         anchorMapping[Rendering.Phase.ViewComponent.Layout.Constraint.Anchor.ANCHOR_TOP.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         anchorMapping[Rendering.Phase.ViewComponent.Layout.Constraint.Anchor.ANCHOR_RIGHT.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         anchorMapping[Rendering.Phase.ViewComponent.Layout.Constraint.Anchor.ANCHOR_BOTTOM.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         anchorMapping[Rendering.Phase.ViewComponent.Layout.Constraint.Anchor.ANCHOR_CENTER_X.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         anchorMapping[Rendering.Phase.ViewComponent.Layout.Constraint.Anchor.ANCHOR_CENTER_Y.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      $EnumSwitchMapping$0 = anchorMapping;
      int[] algorithmMapping = new int[WatermarkAlgorithm.values().length];
      try {
         algorithmMapping[WatermarkAlgorithm.WM_ALGO_RGB_STRIP.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      $EnumSwitchMapping$1 = algorithmMapping;
      int[] payloadTypeMapping = new int[WatermarkPayloadType.values().length];
      try {
         payloadTypeMapping[WatermarkPayloadType.WM_PAYLOAD_BID_ID.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      $EnumSwitchMapping$2 = payloadTypeMapping;
      int[] locationMapping = new int[WatermarkLocation.values().length];
      try {
         locationMapping[WatermarkLocation.WM_LOCATION_TOP_LEFT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         locationMapping[WatermarkLocation.WM_LOCATION_TOP_CENTER.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         locationMapping[WatermarkLocation.WM_LOCATION_TOP_RIGHT.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         locationMapping[WatermarkLocation.WM_LOCATION_BOTTOM_LEFT.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         locationMapping[WatermarkLocation.WM_LOCATION_BOTTOM_CENTER.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         locationMapping[WatermarkLocation.WM_LOCATION_BOTTOM_RIGHT.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      $EnumSwitchMapping$3 = locationMapping;
      int[] injectTimingMapping = new int[Rendering.Phase.ViewComponent.ScriptConfig.InjectTiming.values().length];
      try {
         injectTimingMapping[Rendering.Phase.ViewComponent.ScriptConfig.InjectTiming.INJECT_TIMING_AT_DOCUMENT_START.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         injectTimingMapping[Rendering.Phase.ViewComponent.ScriptConfig.InjectTiming.INJECT_TIMING_AT_DOCUMENT_END.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $EnumSwitchMapping$4 = injectTimingMapping;
   }
}
