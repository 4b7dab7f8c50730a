/*
 * Factory that emits a side menu event for the left or right side chosen at construction.
 */
package ui;

import app.actions.SideMenuEvent;
import app.section.web.SideType;

import app.events.ControllerEvent;

public final class SideFactory implements Factory {
    
    public enum Side {
        LEFT(1),
        RIGHT(2);

        public final int value;

        Side(int value) {
            this.value = value;
        }
    }
    
    public final Side side;

    public SideFactory(Side side) {
        this.side = side;
    }

    @Override
    public final ControllerEvent create() {
        // Any side other than LEFT, including null, maps to SideType.RIGHT.
        return new SideMenuEvent(side == Side.LEFT ? SideType.LEFT : SideType.RIGHT);
    }
}
