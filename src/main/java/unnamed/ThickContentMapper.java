/*
 * Maps one campaign content message to a result for the in-app message stream, and type chooses
 * how. Type 0 takes the campaign id and name from the vanilla or the experimental payload, decodes
 * the content into an InAppMessage and pairs it with the stored event name. Any other type decides
 * whether the content must go through the rate-limit composition first or passes through as it is.
 */
package unnamed;

import com.google.firebase.inappmessaging.ExperimentPayloadProto;
import com.google.firebase.inappmessaging.internal.AbtIntegrationHelper;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.inappmessaging.model.MessageType;
import com.google.firebase.inappmessaging.model.ProtoMarshallerClient;
import com.google.firebase.inappmessaging.model.TriggeredInAppMessage;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto;

public final class ThickContentMapper implements MapperFunction {
    public final int type;
    public final InAppMessageStreamManager streamManager;
    public final String eventName;

    public ThickContentMapper(InAppMessageStreamManager inAppMessageStreamManager, String eventName, int type) {
        this.type = type;
        this.streamManager = inAppMessageStreamManager;
        this.eventName = eventName;
    }

    @Override
    public final Object apply(Object input) {
        final String campaignId;
        final String campaignName;
        Result result;
        int type = this.type;
        String eventName = this.eventName;
        InAppMessageStreamManager inAppMessageStreamManager = this.streamManager;
        // The input must be a CampaignProto.ThickContent; anything else fails with
        // ClassCastException.
        CampaignProto.ThickContent thickContent = (CampaignProto.ThickContent) input;
        switch (type) {
            case 0:
                if (thickContent.getPayloadCase().equals(CampaignProto.ThickContent.PayloadCase.VANILLA_PAYLOAD)) {
                    campaignId = thickContent.getVanillaPayload().getCampaignId();
                    campaignName = thickContent.getVanillaPayload().getCampaignName();
                } else {
                    // Content with neither a vanilla nor an experimental payload yields an empty
                    // result, not an error.
                    if (!thickContent.getPayloadCase().equals(CampaignProto.ThickContent.PayloadCase.EXPERIMENTAL_PAYLOAD)) {
                        return EmptyResult.INSTANCE;
                    }
                    campaignId = thickContent.getExperimentalPayload().getCampaignId();
                    campaignName = thickContent.getExperimentalPayload().getCampaignName();
                    // Only non-test experimental campaigns hand their experiment payload to the
                    // helper, and this happens before decoding, so it runs even when the decoded
                    // message turns out unsupported.
                    if (!thickContent.getIsTestCampaign()) {
                        AbtIntegrationHelper abtIntegrationHelper = inAppMessageStreamManager.l;
                        ExperimentPayloadProto.ExperimentPayload experimentPayload = thickContent.getExperimentalPayload().getExperimentPayload();
                        abtIntegrationHelper.b.execute(new IndexedRunnable(0, abtIntegrationHelper, experimentPayload));
                    }
                }
                InAppMessage decode = ProtoMarshallerClient.decode(thickContent.getContent(), campaignId, campaignName, thickContent.getIsTestCampaign(), thickContent.getDataBundleMap());
                // A decoded message of type UNSUPPORTED is dropped as an empty result.
                if (!decode.getMessageType().equals(MessageType.UNSUPPORTED)) {
                    return Result.success(new TriggeredInAppMessage(decode, eventName));
                }
                return EmptyResult.INSTANCE;
            default:
                // Test campaigns and events other than app-foreground skip the rate-limit
                // composition and pass the content through unchanged as a success.
                if (!thickContent.getIsTestCampaign() && InAppMessageStreamManager.isAppForegroundEvent(eventName)) {
                    result = new Switch(new Merge(0, new Chain(3, new Chain(2, inAppMessageStreamManager.h.isRateLimited(inAppMessageStreamManager.i), new CallbackAdapter(14)), new Adapter(new Subject(), 1)), new CallbackAdapter(15)), new ContentWrapper(thickContent), 1);
                } else {
                    result = Result.success(thickContent);
                }
                return result;
        }
    }
}
