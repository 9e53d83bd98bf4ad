package unnamed;

import com.dradabex.service.player.MediaEntity;

import java.text.Normalizer;
import java.util.Locale;

/** Text of the spoken media search: queries and field values compared in one plain form. */
public final class SearchText {

    private SearchText() {
    }

    /**
     * Lower case without accents and punctuation, words separated by single spaces; "" for null.
     * For example "Beyoncé - Halo!" becomes "beyonce halo".
     */
    public static String normalize(String text) {
        if (text == null) return "";
        String plain = Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}+", "");
        return plain.toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}]+", " ").trim();
    }

    /** The entity's value for the field; null when it has none. */
    public static String fieldValue(MediaEntity entity, SearchField field) {
        switch (field) {
            case TITLE:
                return entity.getTitle();
            case ARTIST:
                return entity.getArtist();
            case ALBUM:
                return entity.getAlbum();
            default:
                return entity.getGenre();
        }
    }
}
