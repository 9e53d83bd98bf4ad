/*
 * Activity action bound to one of five screen fragment types, with kind recording which type
 * target holds so each callback can cast it back. refreshUi asks the fragment's host MainActivity
 * to show its placeholder screen. play and pause send a swipe through MediaProvider with true and
 * false respectively. The constructors fix the pairing: 0 PlaybackFragment, 1 MediaScreenFragment,
 * 2 ControlsFragment, 3 PlayerPanelFragment, 4 MiniPlayerFragment.
 */
package unnamed;

import com.dradabex.ui.activity.MainActivity;

public final class MediaControlAction extends ActivityAction {
    /**
     * Every branch casts target by kind, so kind must stay paired with the fragment type the
     * constructors assign.
     */
    public final int kind;
    public final BaseScreenFragment target;

    public MediaControlAction(PlayerPanelFragment screen, HostActivity host) {
        kind = 3;
        // The host is cast to MainActivity, so any other HostActivity throws ClassCastException.
        super((MainActivity) host);
        this.target = screen;
    }

    @Override
    public void refreshUi() {
        // Kind 1 has no case here, so refreshUi does nothing for a MediaScreenFragment.
        switch (kind) {
            case 4:
                ((MainActivity) ((MiniPlayerFragment) target).hostActivity()).showPlaceholderScreen();
                break;

            case 3:
                ((MainActivity) ((PlayerPanelFragment) target).hostActivity()).showPlaceholderScreen();
                break;

            case 0:
                ((MainActivity) ((PlaybackFragment) target).hostActivity()).showPlaceholderScreen();
                break;

            case 2:
                ((MainActivity) ((ControlsFragment) target).hostActivity()).showPlaceholderScreen();
        }

    }

    @Override
    public final void play() {
        // The activity comes from the fragment's hostActivity, not from the host passed to the
        // constructor.
        switch (kind) {
            case 4:
                MediaProvider.sendSwipe((MainActivity) ((MiniPlayerFragment) target).hostActivity(), true);
                break;

            case 3:
                MediaProvider.sendSwipe((MainActivity) ((PlayerPanelFragment) target).hostActivity(), true);
                break;

            case 0:
                MediaProvider.sendSwipe((MainActivity) ((PlaybackFragment) target).hostActivity(), true);
                break;

            case 2:
                MediaProvider.sendSwipe((MainActivity) ((ControlsFragment) target).hostActivity(), true);
                break;

            case 1:
                MediaProvider.sendSwipe((MainActivity) ((MediaScreenFragment) target).hostActivity(), true);
        }

    }

    @Override
    public final void pause() {
        // pause mirrors play case for case, differing only in passing false.
        switch (kind) {
            case 4:
                MediaProvider.sendSwipe((MainActivity) ((MiniPlayerFragment) target).hostActivity(), false);
                break;

            case 3:
                MediaProvider.sendSwipe(
                        (MainActivity) ((PlayerPanelFragment) target).hostActivity(), false);
                break;

            case 0:
                MediaProvider.sendSwipe(
                        (MainActivity) ((PlaybackFragment) target).hostActivity(), false);
                break;

            case 2:
                MediaProvider.sendSwipe((MainActivity) ((ControlsFragment) target).hostActivity(), false);
                break;

            case 1:
                MediaProvider.sendSwipe(
                        (MainActivity) ((MediaScreenFragment) target).hostActivity(), false);
        }

    }

    /**
     * Kind 4 pairs with MiniPlayerFragment.
     */
    public MediaControlAction(MiniPlayerFragment screen, HostActivity host) {
        kind = 4;
        super((MainActivity) host);
        this.target = screen;
    }

    /**
     * Kind 2 pairs with ControlsFragment.
     */
    public MediaControlAction(ControlsFragment screen, HostActivity host) {
        kind = 2;
        super((MainActivity) host);
        this.target = screen;
    }

    /**
     * Kind 0 pairs with PlaybackFragment.
     */
    public MediaControlAction(PlaybackFragment screen, HostActivity host) {
        kind = 0;
        super((MainActivity) host);
        this.target = screen;
    }

    /**
     * Kind 1 pairs with MediaScreenFragment.
     */
    public MediaControlAction(MediaScreenFragment screen, HostActivity host) {
        kind = 1;
        super((MainActivity) host);
        this.target = screen;
    }
}
