/*
 * Mutable holder for a single int, read and written through value.
 */
package com.jalrolix.mchat.main;

final class IntHolder
{
  public int value;
}
