/*
 * Extends BaseEvent with an optional Object payload; the two-argument constructor leaves it null,
 * which getData then returns.
 */
package com.app.orahome.network.events;

public class ErrorEvent extends BaseEvent{
  Object data ;
  public ErrorEvent(Screen screen, EventType eventType , Object data) {
    super(screen, eventType);
    this.data = data ;

  }

  public ErrorEvent(Screen screen, EventType eventType) {
    super(screen, eventType);
  }

  public Object getData() {
    return data;
  }
}
