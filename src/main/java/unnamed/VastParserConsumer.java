/*
 * Consumer that passes each received string to one of three VAST parser callbacks, chosen by which
 * constructor built it. Each constructor stores its arguments in the shared fields. accept() hands
 * them back to the callback in the order they were given to the constructor, followed by the
 * string.
 */
package unnamed;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.VideoClicks;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;
import com.smaato.sdk.video.vast.parser.ViewableImpressionParser;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.ArrayList;
import java.util.List;

public final class VastParserConsumer implements Consumer {
    public final int kind;
    public final RegistryXmlParser parser;
    public final ArrayList trackerList;
    /**
     * Field roles depend on kind: target is a VideoClicks builder for kind 0 and a list for kinds
     * 1 and 2. secondary is a list for kinds 0 and 1 and a Wrapper builder for kind 2.
     */
    public final Object target;
    public final ArrayList clickList;
    public final Object secondary;

    public VastParserConsumer(RegistryXmlParser parser, VideoClicks.Builder builder, ArrayList clickList, ArrayList trackerList, ArrayList arrayList2) {
        this.kind = 0;
        this.parser = parser;
        this.target = builder;
        this.clickList = clickList;
        this.trackerList = trackerList;
        this.secondary = arrayList2;
    }

    @Override
    public final void accept(Object object) {
        // Any kind above 1 goes to the wrapper parser; an argument that is not a String fails the
        // cast.
        switch (this.kind) {
            case 0:
                VideoClicksParser.d(this.parser, (VideoClicks.Builder) this.target, this.clickList, this.trackerList, (ArrayList) this.secondary, (String) object);

                break;
            case 1:
                ViewableImpressionParser.c(this.parser, this.clickList, this.trackerList, (ArrayList) this.secondary, (ArrayList) this.target, (String) object);
                break;

            default:
                WrapperParser.a(this.parser, this.clickList, (List) this.target, (Wrapper.Builder) this.secondary, this.trackerList, (String) object);
        }
    }

    public VastParserConsumer(RegistryXmlParser parser, ArrayList clickList, ArrayList trackerList, ArrayList arrayList, ArrayList arrayList2) {
        // Kind 1 stores its fourth argument in secondary and its fifth in target, matching the
        // order accept() passes them on.
        this.kind = 1;
        this.parser = parser;
        this.clickList = clickList;
        this.trackerList = trackerList;
        this.secondary = arrayList;
        this.target = arrayList2;
    }

    public VastParserConsumer(RegistryXmlParser parser, ArrayList clickList, List list, Wrapper.Builder builder, ArrayList trackerList) {
        this.kind = 2;
        this.parser = parser;
        this.clickList = clickList;
        this.target = list;
        this.secondary = builder;
        this.trackerList = trackerList;
    }
}
