package unnamed;

import com.dradabex.application.AppEntity;
import com.dradabex.application.LatestEntity;
import com.dradabex.contact.RecentEntity;
import com.dradabex.service.location.navigation.SavedEntity;
import com.dradabex.service.news.BriefingEntity;

import java.util.Comparator;
import java.util.Locale;

/**
 * Comparator whose ordering is picked by kind; the shared instances cover kinds 0 to 5, and any
 * kind above 28 falls to the SavedEntity ordering, newest first.
 */
public final class SortComparator implements Comparator {
   public static final SortComparator FOCUS_ORDER;
   public static final SortComparator LEFT_TO_RIGHT;
   public static final SortComparator DEEPEST_FIRST;
   public static final SortComparator RIGHT_TO_LEFT;
   public static final SortComparator NATURAL;
   public static final SortComparator TOP_TO_BOTTOM;
   // Selects which ordering compare() applies
   public final int kind;

   static {
      FOCUS_ORDER = new SortComparator(0);
      LEFT_TO_RIGHT = new SortComparator(1);
      DEEPEST_FIRST = new SortComparator(2);
      RIGHT_TO_LEFT = new SortComparator(3);
      NATURAL = new SortComparator(4);
      TOP_TO_BOTTOM = new SortComparator(5);
   }

   public SortComparator(int kind) {
      this.kind = kind;
   }

   @Override
   public final int compare(Object first, Object second) {

      switch(this.kind) {
         // Attached nodes sort before detached ones; two detached nodes compare equal.
         case 0: {
            Intrinsics2 firstNode = (Intrinsics2)first;
            Intrinsics2 secondNode = (Intrinsics2)second;
            boolean firstAttached = MathUtils.isAttached(firstNode);
            int result = 0;
            if (firstAttached && MathUtils.isAttached(secondNode)) {
               TreeNode firstTree = NodeLookup.nodeOf(firstNode);
               TreeNode secondTree = NodeLookup.nodeOf(secondNode);
               // Equal nodes skip the path walk and return 0.
               if (!kotlin.jvm.internal.Intrinsics.areEqual(firstTree, secondTree)) {
                  // Ancestor paths of both nodes, root first
                  Object[] firstPath = new TreeNode[16];
                  int firstCount = 0;
                  // Each ancestor is shifted in at index 0, so the path ends up root first: for
                  // root R, child C and node N it reads [R, C, N].
                  for (; firstTree != null; firstTree = firstTree.getParent()) {
                     int needed = firstCount + 1;
                     if (firstPath.length < needed) {
                        int length = firstPath.length;
                        // Grows to at least double, so 16 slots become 32 once a path passes 16
                        // ancestors.
                        Object[] grown = new Object[Math.max(needed, length * 2)];
                        System.arraycopy(firstPath, 0, grown, 0, length);
                        firstPath = grown;
                     }

                     if (firstCount != 0) {
                        System.arraycopy(firstPath, 0, firstPath, 0 + 1, firstCount + 0);
                     }

                     firstPath[0] = firstTree;
                     firstCount++;
                  }

                  Object[] secondPath = new TreeNode[16];
                  int secondCount = 0;
                  for (; secondTree != null; secondTree = secondTree.getParent()) {
                     int needed = secondCount + 1;
                     if (secondPath.length < needed) {
                        int length = secondPath.length;
                        Object[] grown = new Object[Math.max(needed, length * 2)];
                        System.arraycopy(secondPath, 0, grown, 0, length);
                        secondPath = grown;
                     }

                     if (secondCount != 0) {
                        System.arraycopy(secondPath, 0, secondPath, 0 + 1, secondCount + 0);
                     }

                     secondPath[0] = secondTree;
                     secondCount++;
                  }

                  // Only the shared prefix length is walked; a path that is a prefix of the other
                  // finds no differing entry and reaches the throw below.
                  int last = Math.min(firstCount - 1, secondCount - 1);
                  if (last >= 0) {
                     int index = 0;

                     while(true) {
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(firstPath[index], secondPath[index])) {
                           // The first differing ancestors decide the order by placement order
                           // under their common parent.
                           return ObjectsUtil.compare(((TreeNode)firstPath[index]).getPlacementOrder(), ((TreeNode)secondPath[index]).getPlacementOrder());
                        }

                        if (index == last) {
                           break;
                        }

                        index++;
                     }
                  }

                  Preconditions3.throwIllegalState("Could not find a common ancestor between the two FocusModifiers.");
               }
            } else if (MathUtils.isAttached(firstNode)) {
               result = -1;
            } else if (MathUtils.isAttached(secondNode)) {
               result = 1;
            }

            return result;
         }
         // Orders by left edge, then top, bottom and right.
         case 1: {
            BoundedItem firstItem = (BoundedItem)first;
            BoundedItem secondItem = (BoundedItem)second;
            FocusedView firstBounds = firstItem.getBounds();
            FocusedView secondBounds = secondItem.getBounds();
            int result = Float.compare(firstBounds.left, secondBounds.left);
            if (result == 0) {
               result = Float.compare(firstBounds.top, secondBounds.top);
               if (result == 0) {
                  result = Float.compare(firstBounds.bottom, secondBounds.bottom);
                  if (result == 0) {
                     result = Float.compare(firstBounds.right, secondBounds.right);
                  }
               }
            }

            return result;
         }
         case 2: {
            TreeNode firstTree = (TreeNode)first;
            TreeNode secondTree = (TreeNode)second;
            // Deeper nodes come first; equal depths fall back to hash codes, so equal-depth nodes
            // can still compare equal on a hash collision.
            int result = ObjectsUtil.compare(secondTree.depth, firstTree.depth);
            return result == 0 ? ObjectsUtil.compare(firstTree.hashCode(), secondTree.hashCode()) : result;
         }
         // Mirror of kind 1: larger right edge first, then top, bottom, and larger left edge.
         case 3: {
            BoundedItem firstItem = (BoundedItem)first;
            BoundedItem secondItem = (BoundedItem)second;
            FocusedView firstBounds = firstItem.getBounds();
            FocusedView secondBounds = secondItem.getBounds();
            int result = Float.compare(secondBounds.right, firstBounds.right);
            if (result == 0) {
               result = Float.compare(firstBounds.top, secondBounds.top);
               if (result == 0) {
                  result = Float.compare(firstBounds.bottom, secondBounds.bottom);
                  if (result == 0) {
                     result = Float.compare(secondBounds.left, firstBounds.left);
                  }
               }
            }

            return result;
         }
         case 4:
            return ((Comparable)first).compareTo((Comparable)second);
         // Orders pairs by the top edge of their first element, then by its bottom.
         case 5: {
            ActionSize firstPair = (ActionSize)first;
            ActionSize secondPair = (ActionSize)second;
            int result = Float.compare(((FocusedView)firstPair.first).top, ((FocusedView)secondPair.first).top);
            if (result == 0) {
               result = Float.compare(((FocusedView)firstPair.first).bottom, ((FocusedView)secondPair.first).bottom);
            }

            return result;
         }
         case 6:
            return Integer.valueOf(((OrderedEntry)first).order).compareTo(Integer.valueOf(((OrderedEntry)second).order));
         case 7:
            return Integer.valueOf(((OrderedEntry)first).order).compareTo(Integer.valueOf(((OrderedEntry)second).order));
         case 8:
            return MapCapacity.compareNames(((AppEntity)first).getGetName(), ((AppEntity)second).getGetName());
         case 9:
            return Long.valueOf(((LatestEntity)first).getSysTime()).compareTo(((LatestEntity)second).getSysTime());
         case 10:
            return MapCapacity.compareNames(((AppEntity)first).getGetName(), ((AppEntity)second).getGetName());
         case 11:
            // Reverse name order.
            return MapCapacity.compareNames(((AppEntity)second).getGetName(), ((AppEntity)first).getGetName());
         case 12:
            return Character.valueOf(((CharWrapper)first).symbol).compareTo(Character.valueOf(((CharWrapper)second).symbol));
         case 13:
            return MapCapacity.compareNames(((AppEntity)first).getGetName(), ((AppEntity)second).getGetName());
         case 14:
            return MapCapacity.compareNames(((AppEntity)second).getGetName(), ((AppEntity)first).getGetName());
         case 15:
            // Newest system time first.
            return Long.valueOf(((LatestEntity)second).getSysTime()).compareTo(((LatestEntity)first).getSysTime());
         case 16:
            return Integer.valueOf(((ProgressTarget)first).ordinal()).compareTo(((ProgressTarget)second).ordinal());
         case 17:
            return ((Comparable)((SortKeyHolder)first).key).compareTo((Object)((SortKeyHolder)second).key);
         case 18:
            return Integer.valueOf(((TopicAction)first).score).compareTo(Integer.valueOf(((TopicAction)second).score));
         case 19:
            // Highest score first.
            return Integer.valueOf(((TopicAction)second).score).compareTo(Integer.valueOf(((TopicAction)first).score));
         case 20:
            return Long.valueOf(((TopicAction)first).id).compareTo(Long.valueOf(((TopicAction)second).id));
         case 21:
            // Most recently published first.
            return Long.valueOf(((BriefingEntity)second).getPublishedAtMs()).compareTo(((BriefingEntity)first).getPublishedAtMs());
         case 22:
            return Long.valueOf(((TimedEntry)first).time).compareTo(Long.valueOf(((TimedEntry)second).time));
         case 23:
            return Long.valueOf(((TimedEntry)first).time).compareTo(Long.valueOf(((TimedEntry)second).time));
         case 24:
            int result = ((SortableItem)first).compareWith((SortableItem)second);
            return result;
         case 25: {
            String firstText = (String)((ActionSize)first).first;
            Locale locale = Locale.ROOT;
            // Case-insensitive comparison using the root locale, so results do not depend on the
            // device language.
            Comparable firstLower = firstText.toLowerCase(locale);
            String secondLower = ((String)((ActionSize)second).first).toLowerCase(locale);
            return firstLower.compareTo(secondLower);
         }
         case 26:
            return Long.valueOf(((RecentEntity)second).getSysTime()).compareTo(((RecentEntity)first).getSysTime());
         case 27:
            return Long.valueOf(((BriefingEntity)second).getPublishedAtMs()).compareTo(((BriefingEntity)first).getPublishedAtMs());
         case 28:
            // Descending by the numeric value c, compared as long.
            return Long.valueOf(((Number)((ol7)second).c).longValue()).compareTo(Long.valueOf(((Number)((ol7)first).c).longValue()));
         default:
            return Long.valueOf(((SavedEntity)second).getGetSysTime()).compareTo(Long.valueOf(((SavedEntity)first).getGetSysTime()));
      }
   }
}
