package unnamed;

/**
 * An entry of the command lists (Category groups, ActionItem entries): a stable key, a title
 * string resource and an icon theme attribute.
 */
public abstract class BaseCategory {
    public abstract String getKey();

    public abstract int getTitleRes();

    public abstract int getIconAttr();

    /** A title given as text (a category named at run time); null when the title is getTitleRes(). */
    public String getTitle() {
        return null;
    }
}
