/*
 * One class plays several unrelated roles, fixed per constructor in kind, and source, target,
 * resolved and limit mean different things in each role. As kind 2 it caps a tree snapshot to a
 * window of at most limit children. transformNode keeps that window correct for single-child
 * changes, and applyUpdate rebuilds it from a full snapshot; both hand their results to a
 * ShaderHolder delegate held in a MultiRoleHolder. As kind 7 it hashes: putString and updateDigest
 * feed a MessageDigest through an 8-byte little-endian buffer, and digest ends it once. Kinds 0
 * and 3 coalesce sheet state changes into one posted animation callback.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import j$.util.DesugarCollections;
import j$.util.Objects;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/** Multi-purpose helper; the {@code kind} field selects which role an instance plays. */
public final class BoundedRangeTracker implements IntervalTransformer {

  /**
   * Role selector set once by each constructor: 0 bottom sheet, 1 gesture, 2 window limit, 3 side
   * sheet, 4 text splitter, 5 bare, 6 copy, 7 hasher.
   */
  public final int kind;
  public Object source;
  public Object target;
  /**
   * As hasher, true once digest has run; as sheet updater, set once a callback has been posted; as
   * window limit, true when the window is taken from the end of the order.
   */
  public boolean resolved;
  /**
   * Window size for kind 2, output byte count for kind 7, and latest requested state for kinds 0
   * and 3.
   */
  public int limit;

  /**
   * Requires a limit on the options, or construction ends with a thrown NullPointerException.
   * resolved becomes true when the window does not start from the left, which flips every
   * comparison in transformNode and applyUpdate.
   */
  public BoundedRangeTracker(QueryOptions sizeLimitTransformerBuilder) {
    this.kind = 2;
    this.target = new MultiRoleHolder(sizeLimitTransformerBuilder);
    this.source = sizeLimitTransformerBuilder.index;
    if (! sizeLimitTransformerBuilder.hasLimit()) {
      Preconditions3.fail("Cannot get limit if limit has not been set");
      throw null;
    }
    this.limit = sizeLimitTransformerBuilder.limit;
    this.resolved = !sizeLimitTransformerBuilder.startsFromLeft();
  }

  @Override
  public ShaderHolder getDelegate() {
    return (ShaderHolder) ((MultiRoleHolder) this.target).primary;
  }

  @Override
  public EntryOrder getIndex() {
    return (EntryOrder) this.source;
  }

  /**
   * Builds a bare kind-5 instance with a zero limit and resolved set.
   */
  public static BoundedRangeTracker createEmpty() {
    BoundedRangeTracker sizeLimitTransformer = new BoundedRangeTracker();
    sizeLimitTransformer.resolved = true;
    sizeLimitTransformer.limit = 0;
    return sizeLimitTransformer;
  }

  @Override
  public IndexedSnapshot prepare(IndexedSnapshot input, TreeNode container) {
    return input;
  }

  @Override
  public IndexedSnapshot transformNode(
      IndexedSnapshot nd,
      ChildName childKey,
      TreeNode childNode,
      TreePath parentPath,
      ChildSource comparator,
      ChangeCollector accumulator) {
    int maxSize = this.limit;
    MultiRoleHolder transformer = (MultiRoleHolder) this.target;
    // The new child is first judged against the range bounds; an out-of-range value is treated as
    // a removal.
    if (! transformer.inRange(new NamedEntry(childKey, childNode))) {
      childNode = EmptyTreeNode.INSTANCE;
    }

    TreeNode oldChild = nd.node;
    if (oldChild.getChild(childKey).equals(childNode)) {
      return nd;
    } else if (oldChild.childCount() < maxSize) {
      return ((ShaderHolder) transformer.primary).transformNode(
          nd, childKey, childNode, parentPath, comparator, accumulator);
    } else {
      EntryOrder val = (EntryOrder) this.source;
      boolean reverse = this.resolved;
      boolean aFits;
      // From here the window is exactly full, so any insert must evict an entry.
      Assertions.check(oldChild.childCount() ==  maxSize);

      NamedEntry thisIndexPosition = new NamedEntry(childKey, childNode);
      // Boundary entry of the current window: the first one when reversed, the last one otherwise
      NamedEntry startPos = null;
      // startPos stays null unless the node is a BranchNode. It comes from the sorted entries when
      // an index is built, else from the children map by name.
      if (!reverse) {
        if (oldChild instanceof BranchNode) {
          nd.ensureSorted();
          if (Objects.equals(nd.sortedEntries, IndexedSnapshot.FALLBACK)) {
            ChildName lastName = (ChildName) ((BranchNode) oldChild).children.lastKey();
            startPos = new NamedEntry(lastName, oldChild.getChild(lastName));
          } else {
            startPos = (NamedEntry) nd.sortedEntries.entries.lastKey();
          }
        }
      } else if (oldChild instanceof BranchNode) {
        nd.ensureSorted();
        if (Objects.equals(nd.sortedEntries, IndexedSnapshot.FALLBACK)) {
          ChildName firstName = (ChildName) ((BranchNode) oldChild).children.firstKey();
          startPos = new NamedEntry(firstName, oldChild.getChild(firstName));
        } else {
          startPos = (NamedEntry) nd.sortedEntries.entries.firstKey();
        }
      }
      aFits = transformer.inRange(thisIndexPosition);

      if (oldChild.hasChild(childKey)) {
        // We're adding something that already exists. In this case, we need to get the node after
        // the node we are replacing.
        TreeNode currentChild = oldChild.getChild(childKey);
        // Find the slot the new entry would be inserted into.
        NamedEntry endEntry = comparator.childAfter(val, startPos, reverse);
        // Skip the replaced key itself and any entry already in the window, so endEntry is the
        // first outside entry that could move in when this one leaves.
        while (endEntry != null && (endEntry.name.equals(childKey) || oldChild.hasChild(endEntry.name))) {
          endEntry = comparator.childAfter(val, endEntry, reverse);
        }
        // Zero or positive means the new value sorts no further out than that candidate; with no
        // candidate it counts as 1. E.g. forward window [a,b,c] updating b with candidate d:
        // compare(d, b') of zero or more keeps b' in place.
        int birdsEyeView = (endEntry == null) ? 1 : (reverse ? val.compare(thisIndexPosition, endEntry)
            : val.compare(endEntry, thisIndexPosition));
        // Stays in place, reporting one type-4 change that carries both the new and old snapshots.
        if (aFits && !childNode.isEmpty() && birdsEyeView >= 0) {
          if (accumulator != null) {
            IndexedSnapshot replacementChild = IndexedSnapshot.of(childNode);
            IndexedSnapshot oldDescendant = IndexedSnapshot.of(currentChild);
            accumulator.add(
                new NodeChange(4, replacementChild, childKey, null, oldDescendant));
          }
          return nd.withChild(childKey, childNode);
        } else {
          // Otherwise the key leaves as a type-1 change and, if the candidate lies in range, it is
          // pulled in as type 2 to refill the window.
          if (accumulator != null) {
              IndexedSnapshot oldDescendant = IndexedSnapshot.of(currentChild);
            accumulator.add(new NodeChange(1, oldDescendant, childKey, null, null));
          }
          nd = nd.withChild(childKey, EmptyTreeNode.INSTANCE);
          if (endEntry != null) {
            TreeNode currentChildEndEntry = endEntry.node;
            NamedEntry endEntryCopy = endEntry;
            boolean endEntryFits = transformer.inRange(endEntry);
            if (endEntryFits) {
              if (accumulator != null) {
                  IndexedSnapshot oldDescendant = IndexedSnapshot.of(currentChildEndEntry);
                accumulator.add(
                    new NodeChange(2, oldDescendant, endEntryCopy.name, null, null));
              }
              nd = nd.withChild(endEntry.name, currentChildEndEntry);
            }
          }
          return nd;
        }
      } else if (childNode.isEmpty()) {
        // We're deleting a node, but don't have to worry about filling in empty values
        return nd;
      } else {
        // Now we'll figure out whether or not the new node should be inserted.
        boolean weFit = aFits;
        if (!weFit) {
          // If the new node doesn't fit, it's a noop
          return nd;
        }
        // Compare with the boundary entry in window direction; a negative result means the new
        // entry sorts beyond it. E.g. forward [a,b,c] with limit 3: adding bb gives compare(c, bb)
        // > 0, so bb enters and c is evicted; adding d gives a negative result and is ignored.
        int diff = reverse ? val.compare(thisIndexPosition, startPos)
        : val.compare(startPos, thisIndexPosition);
        if (diff < 0) {
          // If the new node sorts outside the window, it's a noop
          return nd;
        } else {
          // The evicted boundary is reported before the added entry.
          if (accumulator != null) {
            NamedEntry boundary = startPos;
            IndexedSnapshot theBblackHole = IndexedSnapshot.of(startPos.node);
            accumulator.add(new NodeChange(1, theBblackHole, boundary.name, null, null));
            IndexedSnapshot newNode = IndexedSnapshot.of(childNode);
            accumulator.add(new NodeChange(2, newNode, childKey, null, null));
          }
          return nd.withChild(childKey, childNode).withChild(startPos.name, EmptyTreeNode.INSTANCE);
        }
      }
    }
  }

  /**
   * Rebuilds the window from a full snapshot s. A leaf or empty root yields an empty snapshot;
   * otherwise every child outside the window is replaced by an empty node. The result goes to the
   * delegate, whose own return is ignored, and the filtered snapshot is returned.
   */
  @Override
  public IndexedSnapshot applyUpdate(
      IndexedSnapshot i, IndexedSnapshot s, ChangeCollector accumulator) {

    IndexedSnapshot filtered;
    int sign;

    EntryOrder val = this.getIndex();
    MultiRoleHolder transformer = (MultiRoleHolder) this.target;
    TreeNode root = s.node;
    if (!root.isLeaf() && !root.isEmpty()) {
      // Starts from s without its priority, so only child entries are filtered.
      filtered = new IndexedSnapshot(s.node.withPriority(EmptyTreeNode.INSTANCE), s.index, s.sortedEntries);
      Iterator iterator;
      NamedEntry startPost;
      NamedEntry endPost;
      boolean removed = false;
      int count = 0;
      // Reversed windows walk from the end, swap the start and end bounds and use sign -1, so
      // every comparison flips.
      if (this.resolved) {
        s.ensureSorted();
        if (Objects.equals(s.sortedEntries, IndexedSnapshot.FALLBACK)) {
          iterator = root.reverseIterator();
        } else {
          SortedEntrySet sorted = s.sortedEntries;
          iterator = new KeyIterator(sorted.entries.reverseIterator(), 1);
        }
        startPost = (NamedEntry) transformer.quaternary;
        endPost = (NamedEntry) transformer.tertiary;
        sign = -1;
      } else {
        iterator = s.iterator();
        startPost = (NamedEntry) transformer.tertiary;
        endPost = (NamedEntry) transformer.quaternary;
        sign = 1;
      }
      while (iterator.hasNext()) {
        NamedEntry record = (NamedEntry) iterator.next();
        // removed turns true at the first entry at or past the start bound and never turns back.
        if (!removed && val.compare(startPost, record) * sign <= 0) {
          removed = true;
        }
        // An entry is kept only after the start bound, while fewer than limit are kept, and up to
        // the end bound. E.g. forward, limit 2, start b, end d over a,b,c,d: a is dropped, b and c
        // are kept, and d is dropped because the count is full.
        if (!(removed && count < this.limit && val.compare(record, endPost) * sign <= 0)) {
          filtered = filtered.withChild(record.name, EmptyTreeNode.INSTANCE);
          continue;
        }
        ++count;
      }
    } else {
      filtered = new IndexedSnapshot(EmptyTreeNode.INSTANCE, val);
    }

    ShaderHolder trans2 = (ShaderHolder) transformer.primary;
    trans2.applyUpdate(i, filtered, accumulator);
    return filtered;
  }

  /**
   * Gesture role: the detector's listener is given this instance, and target holds the version
   * accessor.
   */
  public BoundedRangeTracker(Context context, OwnerAccessorFunction version) {
    this.kind = 1;
    this.target = version;
    this.limit = 0;
    this.source = new GestureDetector(context, new TouchInterceptListener(this));
  }

  /**
   * Side-sheet role: target is the callback that requestUpdate posts.
   */
  public BoundedRangeTracker(SideSheetBehavior<?> sideSheetBehavior) {
    this.kind = 3;
    this.source = sideSheetBehavior;
    this.target = new PostedAction(this, 24);
  }

  /**
   * Bottom-sheet role: target is the UpdateTask that requestUpdate posts for kind 0.
   */
  public BoundedRangeTracker(BottomSheetBehavior<?> sideSheetBehavior) {
    this.kind = 0;
    this.source = sideSheetBehavior;
    this.target = new UpdateTask(this, 3);
  }

  /**
   * Hasher role: the 8-byte little-endian buffer stages one value at a time before it reaches the
   * digest; limit is the wanted output length in bytes.
   */
  public BoundedRangeTracker(MessageDigest messageDigest, int digestBytes) {
    this.kind = 7;
    this.target = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
    this.source = messageDigest;
    this.limit =digestBytes;
  }
  /**
   * The feature array becomes the copy's target; resolved is kept only when that array is
   * non-null.
   */
  public BoundedRangeTracker(BoundedRangeTracker builder, ApiFeature[] apiFeatures, boolean autoResolve, int methodKey) {
    this.kind = 6;
    this.source = builder;
    this.target = apiFeatures;
    autoResolve = apiFeatures != null && autoResolve;
    this.resolved = autoResolve;
    this.limit = methodKey;
  }

  /**
   * Reports enabled for every role.
   */
  @Override
  public boolean isEnabled() {
    return true;
  }

  public BoundedRangeTracker() {
    this.kind = 5;
  }

  /**
   * Splitter role: source supplies the matches that tokenize walks; the flag, predicate and
   * timeout are stored as given.
   */
  public BoundedRangeTracker(SwitchTaskTarget scheduledExecutorService, boolean canInterruptIfRunning, CharPredicate initialIdleState, int idleTimeout) {
    this.kind = 4;
    this.source = scheduledExecutorService;
    this.resolved = canInterruptIfRunning;
    this.target = initialIdleState;
    this.limit = idleTimeout;
  }


  /**
   * Collects every part from the source's match iterator into a list the caller cannot modify. The
   * getClass call makes a null input fail at once with NullPointerException.
   */
  public List<String> tokenize(CharSequence input) {
    input.getClass();
    Iterator<String> parts = ((SwitchTaskTarget) this.source).matchIterator(this, input);
    ArrayList<String> list = new ArrayList<String>();
    while (((SplitIterator) parts).hasNext()) {
      String part = parts.next();
      list.add(part);
    }
    return DesugarCollections.unmodifiableList(list);
  }

  /**
   * Builds a kind-6 instance whose source is this object, passing this.source as the feature array
   * and forwarding resolved and limit.
   */
  public BoundedRangeTracker copy() {
    Checks.checkArgument("execute parameter required", (RemoteCall) target != null);
    return new BoundedRangeTracker(this, (ApiFeature[]) this.source, this.resolved, this.limit);
  }

  /**
   * One-shot: a second call fails the state check. Output equal to the digest length is returned
   * whole; otherwise it is cut to limit bytes, e.g. a 32-byte digest with limit 16 keeps the first
   * 16.
   */
  public DigestResult digest() {
    Checks.checkState("Cannot re-use a Hasher after calling hash() on it", !this.resolved);
    this.resolved = true;
    int outputBytes = this.limit;
    MessageDigest messageDigest = (MessageDigest) this.source;
    if (outputBytes == messageDigest.getDigestLength()) {
      byte[] bytes = messageDigest.digest();
      return new DigestResult(bytes);
    }
    byte[] bytes = Arrays.copyOf(messageDigest.digest(), outputBytes);
    return new DigestResult(bytes);
  }

  /**
   * Records the newest state in limit on every call but posts the callback only while resolved is
   * false. Several calls before it runs therefore share one post, and it sees the last state.
   * Nothing happens while Y or p, or what they yield, is null. Kind 0 takes the bottom-sheet path
   * and any other kind the side-sheet path.
   */
  public void requestUpdate(int currentHeaderState) {
    switch (this.kind) {
      case 0: {
        BottomSheetBehavior sideSheetBehavior = (BottomSheetBehavior)this.source;
        if (sideSheetBehavior.Y == null) return;
        if (sideSheetBehavior.Y.get() == null) return;
          this.limit = currentHeaderState;
          if (resolved) return;
          ((View)sideSheetBehavior.Y.get()).postOnAnimation((UpdateTask)this.target);
          this.resolved = true;
        return;
      }
      default: {
        SideSheetBehavior scheduledExecutorService = (SideSheetBehavior)this.source;
        if (scheduledExecutorService.p == null) return ;
        if (scheduledExecutorService.p.get() == null) return;
          this.limit = currentHeaderState;
          if (this.resolved) return ;
          ((View)scheduledExecutorService.p.get()).postOnAnimation((PostedAction)this.target);
          this.resolved = true;
        return;
      }
    }
  }

  /**
   * Each char goes into the buffer as two little-endian bytes, e.g. 'A' as 0x41 then 0x00, and is
   * fed to the digest at once.
   */
  public void putString(String from) {
    int length = from.length();
    int index = 0;
    while (index < length) {
      char c = from.charAt(index);
      Object buffer = this.target;
      ((ByteBuffer)buffer).putChar(c);
      this.updateDigest(2);
      ++index;
    }
  }

  /**
   * Feeds the first byteCount staged bytes to the digest. The finally clear resets the buffer even
   * when the check fails, so the next value starts at offset 0.
   */
  public void updateDigest(int byteCount) {
    Object buffer = this.target;
    try {
      byte[] bytes = ((ByteBuffer)buffer).array();
      Checks.checkState("Cannot re-use a Hasher after calling hash() on it", !this.resolved);
      ((MessageDigest)this.source).update(bytes, 0, byteCount);
      return;
    }
    finally {
      ((ByteBuffer)buffer).clear();
    }
  }

}
