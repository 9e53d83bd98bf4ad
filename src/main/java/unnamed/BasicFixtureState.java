package unnamed;

/**
 * State of one basic-app fixture on the home screen: the fixture slot it shows. The option dialog
 * stores this id as the pending update id, and the update broadcast is matched against it.
 */
public final class BasicFixtureState {
    public final int fixtureId;

    public BasicFixtureState(int fixtureId) {
        this.fixtureId = fixtureId;
    }
}
