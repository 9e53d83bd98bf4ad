/*
 * Value key for a Resources and Theme pair. Equality and the hash cover both fields, so instances
 * can index a map or cache.
 */
package unnamed;

import android.content.res.Resources;

import j$.util.Objects;

public final class ResourcesThemeKey
{
    public final Resources resources;

    public final Resources.Theme theme;

    public ResourcesThemeKey(Resources resources, Resources.Theme theme)
    {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        else if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        else
        {
            ResourcesThemeKey resourcesThemeKey = (ResourcesThemeKey) o;
            // resources is dereferenced directly and must be non-null, while theme may be null;
            // Objects.equals treats two null themes as equal.
            return resources.equals(resourcesThemeKey.resources) &&
                    Objects.equals(theme, resourcesThemeKey.theme);
        }
    }

    @Override
    public final int hashCode()
    {
        return Objects.hash(resources, theme);
    }
}
