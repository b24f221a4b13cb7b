package factory;

/**
 * Makes the queue object a caller works with.
 */
public interface InstanceFactory {
    Object createQueue();
}
