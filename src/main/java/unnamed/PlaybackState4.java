package unnamed;

public enum PlaybackState4 {
  PLAYING,
  PAUSED,
  STOPPED
}
