/*
 * Abstract type that adds no members of its own to ChannelCore.
 */
package unnamed;

public abstract class ChannelBase extends ChannelCore {}
