/*
 * Declares a single callback that takes no arguments and returns nothing.
 */
package app.callback;

public interface Callback
{
	public void invoke();
}
