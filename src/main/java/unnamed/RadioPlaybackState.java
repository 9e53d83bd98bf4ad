package unnamed;

public enum RadioPlaybackState {
  PLAYING,
  PAUSED,
  STOPPED,
  // states of a radio station row, read back from BROADCAST_RADIO_STATE
  IDLE,
  BUFFERING,
  ERROR
}
