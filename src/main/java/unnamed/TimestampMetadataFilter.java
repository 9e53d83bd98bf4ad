/*
 * Adjusts each media format before the base filter sees it. The descriptor is taken from an
 * optional override and then swapped through a remap table keyed by descriptor key. The transport
 * stream timestamp entry is stripped from the metadata. A new format is built only when the
 * descriptor or metadata changed.
 */
package unnamed;

import java.util.Map;

public final class TimestampMetadataFilter extends FormatFilterBase {
   public final Map remapTable;
   public FormatDescriptor formatOverride;

   public TimestampMetadataFilter(OutputFactory external, TrackProfile track, SampleOptions options, Map remapTable) {
      super(external, track, options);
      this.remapTable = remapTable;
   }

   @Override
   public final MediaFormat adjustFormat(MediaFormat fmt) {
      // When set, the override wins over the format's own descriptor and is still passed through
      // the remap table. A key missing from the table keeps the descriptor.
      FormatDescriptor output = this.formatOverride != null ? this.formatOverride : fmt.descriptor;
      if (output != null) {
         FormatDescriptor remapped = (FormatDescriptor) this.remapTable.get(output.key);
         if (remapped != null) {
            output = remapped;
         }
      }

      TimedEntries metadata = fmt.metadata;
      if (fmt.metadata != null) {
         int i = -1;
         TimedEntry[] entries = fmt.metadata.entries;
         int n = entries.length;

         // Only the first matching entry is located and removed.
         for (int index = 0; index < n; index++) {
            Object entry = entries[index];
            if (entry instanceof IdentifiedEntry && "com.apple.streaming.transportStreamTimestamp".equals(((IdentifiedEntry)entry).id)) {
               i = index;
               break;
            }
         }

         if (i != -1) {
            if (entries.length != 1) {
               TimedEntry[] newMetadata = new TimedEntry[entries.length - 1];

               for (int indexx = 0; indexx < n; indexx++) {
                  if (indexx != i) {
                     // Entries after the removed index shift down one slot, so removing index 1 of
                     // [a, b, c] gives [a, c].
                     newMetadata[indexx < i ? indexx : indexx - 1] = entries[indexx];
                  }
               }

               metadata = new TimedEntries(newMetadata);
            } else {
               // Metadata holding only that entry becomes null rather than an empty list.
               metadata = null;
            }
         }
      }

      // Compared by reference, so an unchanged format is passed on as the same object.
      if (output != fmt.descriptor || metadata != fmt.metadata) {
         MediaFormatBuilder builder = fmt.toBuilder();
         builder.descriptor = output;
         builder.metadata = metadata;
         fmt = new MediaFormat(builder);
      }

      return super.adjustFormat(fmt);
   }
}
