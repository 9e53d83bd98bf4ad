package unnamed;

public enum PlaybackState4 {
  PLAYING,
  PAUSED,
  STOPPED,
  // states of a radio station row, read back from BROADCAST_RADIO_STATE
  IDLE,
  BUFFERING,
  ERROR
}
