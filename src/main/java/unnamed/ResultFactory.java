package unnamed;

public abstract class ResultFactory
{
    public abstract ResultValue create();

}
