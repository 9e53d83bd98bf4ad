/*
 * Builds media components on demand: addComponent turns an integer type code into components
 * appended to the caller's list. Most codes add one, code 8 adds two, and code 15 may add none.
 * The instance fields are settings read when a component is created, so they must be set before
 * the call. lenient, config and flags feed several codes, and level and phase feed the two
 * LevelComponent codes. TYPE_ORDER holds 21 codes, and each has a case below. Codes with no case,
 * 13 included, add nothing.
 */
package unnamed;

import java.util.ArrayList;

public final class ComponentFactory {
    public static final int[] TYPE_ORDER = new int[]{5, 4, 12, 8, 3, 10, 9, 11, 6, 2, 0, 1, 7, 16, 15, 14, 17, 18, 19, 20, 21};
    /**
     * Both caches are static, so every factory instance shares them; a create call may return
     * null, and each calling case handles that.
     */
    public static final VideoFolderCache cacheOne = new VideoFolderCache(new ComponentLoader(23));
    public static final VideoFolderCache cacheTwo = new VideoFolderCache(new ComponentLoader(24));
    public int flags;
    public ModeConstant config;
    public boolean lenient;
    public CapabilityList registry;
    public int level;
    public int phase;

    public final void addComponent(ArrayList list, int type) {
        switch(type) {
            case 0:
                list.add(new PrimaryComponent());
                return;
            case 1:
                list.add(new SecondaryComponent());
                return;
            case 2:
                list.add(new ModeComponent(0));
                return;
            case 3:
                list.add(new CompactComponent());
                return;
            case 4: {
                // A null from the cache falls back to FallbackComponent, so this code still
                // contributes one component.
                Component component = cacheOne.create(new Object[]{0});
                if (component != null) {
                    list.add(component);
                    return;
                }

                list.add(new FallbackComponent());
                return;
            }
            case 5:
                list.add(new StreamComponent());
                return;
            case 6:
                // The mode passed is 0 when lenient and 2 otherwise.
                list.add(new ConfiguredComponent(this.config, this.lenient ? 0 : 2));
                return;
            case 7:
                list.add(new FrameComponent(0));
                return;
            case 8: {
                // Flag bit 1 adds 64 and bit 2 adds 128, then 512 is always added, plus 32 when
                // not lenient; flags 3 with lenient false gives 64|128|512|32 = 736.
                int fragmentFlags = (this.flags & 1) != 0 ? 64 : 0;
                if ((this.flags & 2) != 0) {
                    fragmentFlags = fragmentFlags | 128;
                }

                fragmentFlags = fragmentFlags | 512 | (this.lenient ? 0 : 32);
                list.add(new FragmentComponent(this.config, fragmentFlags, null, CapabilityList.DEFAULT));

                // The second component uses its own mapping: bit 1 gives 32, bit 2 gives 128, and
                // non-lenient adds 16, so flags 3 with lenient false gives 176.
                int containerFlags = (this.flags & 1) != 0 ? 32 : 0;
                if ((this.flags & 2) != 0) {
                    containerFlags = containerFlags | 128;
                }

                list.add(new ContainerComponent(this.config, containerFlags | (this.lenient ? 0 : 16)));
                return;
            }
            case 9:
                list.add(new PageComponent());
                return;
            case 10:
                list.add(new PacketComponent());
                return;
            case 11:
                // Fills registry with the default on first use and keeps it, so later calls and
                // the options object share that instance.
                if (this.registry == null) {
                    this.registry = CapabilityList.DEFAULT;
                }

                list.add(new TransportComponent(1, !this.lenient ? 1 : 0, this.config, new TimeOffset(0L), new ComponentOptions(0, this.registry)));
                return;
            case 12: {
                ChunkComponent chunk = new ChunkComponent();
                chunk.state = 0;
                chunk.dataStart = -1L;
                chunk.sampleIndex = -1;
                chunk.dataEnd = -1L;
                list.add(chunk);
                return;
            }
            case 14:
                list.add(new LevelComponent(this.level, 1));
                return;
            case 15: {
                // Unlike code 4 there is no fallback here: a null result leaves the list
                // unchanged.
                Component component = cacheTwo.create();
                if (component != null) {
                    list.add(component);
                }
                break;
            }
            case 16:
                list.add(new IndexedComponent(!this.lenient ? 1 : 0, this.config));
                return;
            case 17:
                list.add(new TaggedComponent(1));
                return;
            case 18:
                list.add(new SampleComponent(1));
                return;
            case 19:
                list.add(new TaggedComponent(0));
                return;
            case 20:
                list.add(new LevelComponent(this.phase, 0));
                return;
            case 21:
                list.add(new SampleComponent(0));
                return;
            default:
                break;
        }
    }
}
