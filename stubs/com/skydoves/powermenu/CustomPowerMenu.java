// Stand-in for the power-menu library's CustomPowerMenu (its served versions need AndroidX): the app
// uses it only as a type.
package com.skydoves.powermenu;

public class CustomPowerMenu<T, E> {
}
