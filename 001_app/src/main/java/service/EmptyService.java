package service;

/**
 * A service the container creates at start and that holds nothing.
 */
public interface EmptyService {
}
