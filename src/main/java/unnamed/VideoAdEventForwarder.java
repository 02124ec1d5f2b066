/*
 * Forwards video ad player events. Mute changes go to the MRAID facade as events carrying the
 * position, while start and stop go to the presenter's listener.
 */
package unnamed;

public final class VideoAdEventForwarder extends MraidEventBridge {
    public final VideoAdPresenter owner;

    public VideoAdEventForwarder(VideoAdPresenter videoAdPresenter, MraidFacade mraidFacade) {
        super(mraidFacade);
        this.owner = videoAdPresenter;
    }

    @Override
    public String getUrl() {
        // The cast assumes facade.url holds a String or null.
        return (String) facade.url;
    }

    @Override
    public void onUnmute(Integer position) {
        facade.sendEvent(MraidEvent.OnUnMute, new Object[]{position});
    }

    @Override
    public void onMute(Integer position) {
        facade.sendEvent(MraidEvent.OnMute, new Object[]{position});
    }

    @Override
    public void onPlayStarted() {
        // The listener is read fresh on each call, so one set or cleared later is honored; with a
        // null listener the event is dropped.
        VideoAdEventListener eventListener = owner.eventListener;
        if (eventListener != null) {
            eventListener.onStarted();
        }
    }

    @Override
    public void onPlayStopped() {
        VideoAdEventListener eventListener = owner.eventListener;
        if (eventListener != null) {
            eventListener.onStopped();
        }
    }
}
