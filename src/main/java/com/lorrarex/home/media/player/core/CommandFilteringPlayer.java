package com.lorrarex.home.media.player.core;

import android.util.SparseBooleanArray;

import androidx.activity.p_2;

import d1.j0_2;
import d1.u_2;
import d1.w_2;

import l1.f0_2;

import wb.j_2;

// Commands 4, 5, 10, 11 and 12 only pass while PlaybackManager reports ready.
public final class CommandFilteringPlayer extends w_2 {
  public CommandFilteringPlayer(f0_2 playerInstance) {
    super(playerInstance);
  }

  /**
   * The sum goes through this class's i, so it is also mapped through PlaybackManager.seekTo.
   */
  @Override
  public final void E0() {
    if (PlaybackManager.INSTANCE.isReady()) {
      i(I0() + Z());
    }
  }

  @Override
  public final void G0() {
    if (PlaybackManager.INSTANCE.isReady()) {
      super.G0();
    }
  }

  @Override
  public final void I() {
    if (PlaybackManager.INSTANCE.isReady()) {
      super.I();
    }
  }

  @Override
  public final boolean Q0(int command) {
    // Commands outside the listed five depend only on super. The listed ones need ready as well as
    // super's approval.
    return (!(command == 4 || command == 5 || command == 10 || command == 11 || command == 12) || PlaybackManager.INSTANCE.isReady()) && super.Q0(command);
  }

  @Override
  public final void Y(int index) {
    if (PlaybackManager.INSTANCE.isReady()) {
      super.Y(index);
    }
  }

  /**
   * The requested position is replaced by the result of PlaybackManager.seekTo. While not ready,
   * the call is dropped without notice.
   */
  @Override
  public final void i(long positionMs) {
    if (PlaybackManager.INSTANCE.isReady()) {
      super.i(PlaybackManager.seekTo(positionMs));
    }
  }

  @Override
  public final void t(int windowIndex, long positionMs) {
    if (PlaybackManager.INSTANCE.isReady()) {
      super.t(windowIndex, PlaybackManager.seekTo(positionMs));
    }
  }

  /**
   * While not ready, returns a copy of the available commands with the five gated ones removed,
   * which keeps it consistent with Q0.
   */
  @Override
  public final j0_2.a_2 u() {
    j0_2.a_2 commands = super.u();
    j_2.e(commands, "getAvailableCommands(...)");

    if (PlaybackManager.INSTANCE.isReady()) {
      return commands;
    }

    // Built fresh so that super's command set is not changed.
    SparseBooleanArray allowedCommands = new SparseBooleanArray();
    for (int i = 0; i < commands.a.c(); i++) {
      int command = commands.a.b(i);
      p_2.j(true);
      allowedCommands.append(command, true);
    }

    int[] blockedCommands = {4, 5, 10, 11, 12};

    for (int blockedCommand : blockedCommands) {
      p_2.j(true);
      allowedCommands.delete(blockedCommand);
    }

    Object emptyCommands = j0_2.a_2.b;
    p_2.j(true);
    u_2 newFlags = new u_2(allowedCommands);
    return new j0_2.a_2(newFlags);
  }
}
