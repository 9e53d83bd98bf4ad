/*
 * Tracks one-time setup of a component hosted by a MeasurementHub: construction adds one to the
 * hub's componentCount, and initialize() adds to initializedCount once doInitialize() succeeds.
 */
package unnamed;

public abstract class BaseInitializer extends HostedComponent
{
	public boolean initialized;
	
	public BaseInitializer( MeasurementHub hub )
	{
		super( hub );
		( ( MeasurementHub ) host ).componentCount++;
	}
	
	// A false result lets initialize() mark this component as initialized.
	public abstract boolean doInitialize();
	
	public final void checkInitialized()
	{
		if ( initialized ) return;
		Preconditions3.throwIllegalState( "Not initialized" );
	}
	
	public final void initialize()
	{
		if ( initialized )
		{
			Preconditions3.throwIllegalState( "Can't initialize twice" );
		}
		else
		{
			// A true result leaves the flag clear, so initialize() can run doInitialize() again
			// later.
			if ( !doInitialize() )
			{
				( ( MeasurementHub ) host ).initializedCount.incrementAndGet();
				initialized = true;
			}
		}
	}
}
