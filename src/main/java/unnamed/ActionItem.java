/*
 * Holds an immutable action entry made of an ActionId, a title resource and an icon attribute, and
 * exposes them through the BaseCategory getters. Equality and hashing cover all three fields, so
 * equal entries compare and hash alike.
 */
package unnamed;

public final class ActionItem extends BaseCategory {
    public final ActionId actionId;
    public final int titleRes;
    public final int iconAttr;
    
    public ActionItem(final ActionId actionId, final int titleRes, final int iconAttr) {
        
        // Dereferencing actionId makes a null argument throw NullPointerException here rather than
        // later in getActionName or hashCode.
        actionId.getClass();
        
        
        this.actionId = actionId;
        this.titleRes = titleRes;
        this.iconAttr = iconAttr;
    }
    
    
    @Override
    public final int getIconAttr() {
        return this.iconAttr;
    }
    
    
    @Override
    public final String getActionName() {
        return this.actionId.name();
    }
    
    
    @Override
    public final int getTitleRes() {
        return this.titleRes;
    }
    
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ActionItem)) {
            return false;
        }
        final ActionItem a = (ActionItem)o;
        // actionId is compared by reference and the two ints by value; the class is final, so no
        // subclass instance can reach this cast.
        return this.actionId == a.actionId && this.titleRes == a.titleRes && this.iconAttr == a.iconAttr;
    }
    
    
    @Override
    public final int hashCode() {
        // Folds the three fields with multiplier 31; for an actionId hash h, titleRes 2 and
        // iconAttr 3 this gives (h*31+2)*31+3 = 961h+65.
        return (this.actionId.hashCode() * 31 + this.titleRes) * 31 + this.iconAttr;
    }
    
    
    @Override
    public final String toString() {
        return "Action(actionId=" + this.actionId + ", titleRes=" + this.titleRes + ", iconAttr=" + this.iconAttr + ")";
    }
}
