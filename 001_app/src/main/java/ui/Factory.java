package ui;

import app.serialization.AbstractDecoder;

/**
 * SideFactory and ContentFactory both build a new AbstractDecoder on every create call.
 */
public interface Factory {

    AbstractDecoder create();

}
