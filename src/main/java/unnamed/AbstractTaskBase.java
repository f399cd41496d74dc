package unnamed;

/**
 * Abstract subclass of BaseTask that adds no members of its own.
 */
public abstract class AbstractTaskBase extends BaseTask {
}
