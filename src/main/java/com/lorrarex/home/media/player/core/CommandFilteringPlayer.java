/*
 * Wraps an ExoPlayer and gates seeking on PlaybackManager.INSTANCE.isReady(). While that is false,
 * the seek overrides return without doing anything, and the gated command numbers are hidden from
 * both isCommandAvailable and getAvailableCommands. While it is true, each seekTo overload first
 * maps the requested position through the static PlaybackManager.seekTo.
 */
package com.lorrarex.home.media.player.core;

import androidx.media3.common.ForwardingPlayer;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.internal.Intrinsics;

// Commands 4, 5, 10, 11 and 12 only pass while PlaybackManager reports ready.
public final class CommandFilteringPlayer extends ForwardingPlayer {
  public CommandFilteringPlayer(ExoPlayer playerInstance) {
    super(playerInstance);
  }

  /**
   * The sum goes through this class's seekTo, so it is also mapped through PlaybackManager.seekTo.
   */
  @Override
  public final void seekForward() {
    if (PlaybackManager.INSTANCE.isReady()) {
      seekTo(getCurrentPosition() + getSeekForwardIncrement());
    }
  }

  @Override
  public final void seekBack() {
    if (PlaybackManager.INSTANCE.isReady()) {
      // ForwardingPlayer passes this straight to the wrapped player, so unlike seekForward the
      // target position is not mapped by PlaybackManager.seekTo.
      super.seekBack();
    }
  }

  @Override
  public final void seekToDefaultPosition() {
    if (PlaybackManager.INSTANCE.isReady()) {
      // Also handed straight to the wrapped player, without position mapping.
      super.seekToDefaultPosition();
    }
  }

  @Override
  public final boolean isCommandAvailable(int command) {
    // A command is reported only if it is ungated or playback is ready, and the wrapped player
    // also allows it. For example, command 5 while not ready gives false whatever the wrapped
    // player says.
    return (!(command == 4 || command == 5 || command == 10 || command == 11 || command == 12) || PlaybackManager.INSTANCE.isReady()) && super.isCommandAvailable(command);
  }

  @Override
  public final void seekToDefaultPosition(int index) {
    if (PlaybackManager.INSTANCE.isReady()) {
      super.seekToDefaultPosition(index);
    }
  }

  @Override
  public final void seekTo(long positionMs) {
    if (PlaybackManager.INSTANCE.isReady()) {
      // When not ready, the call is dropped without an error, and the position stays where it was.
      super.seekTo(PlaybackManager.seekTo(positionMs));
    }
  }

  @Override
  public final void seekTo(int windowIndex, long positionMs) {
    if (PlaybackManager.INSTANCE.isReady()) {
      super.seekTo(windowIndex, PlaybackManager.seekTo(positionMs));
    }
  }

  /**
   * While not ready, returns a copy of the available commands with the five gated ones removed,
   * which keeps it consistent with isCommandAvailable.
   */
  @Override
  public final Player.Commands getAvailableCommands() {
    Player.Commands commands = super.getAvailableCommands();
    Intrinsics.checkNotNullExpressionValue(commands, "getAvailableCommands(...)");

    if (PlaybackManager.INSTANCE.isReady()) {
      return commands;
    }

    Player.Commands.Builder allowedCommands = new Player.Commands.Builder();
    // Copies the available commands into a builder so the gated ones can be removed from the copy.
    for (int i = 0; i < commands.size(); i++) {
      int command = commands.get(i);
      allowedCommands.add(command);
    }

    int[] blockedCommands = {4, 5, 10, 11, 12};

    for (int blockedCommand : blockedCommands) {
      allowedCommands.remove(blockedCommand);
    }

    return allowedCommands.build();
  }
}
