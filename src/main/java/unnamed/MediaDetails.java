/*
 * Plain mutable holder for one media item's path, duration, text tags and year.
 */
package unnamed;

public final class MediaDetails {

  public String path;

  public long durationUs;

  public String title;

  public String artist;

  public String album;

  public String genre;

  public int year;
}
