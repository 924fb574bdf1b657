package com.xyz.newad.hudong.widgets.floating;

/**
 * Listener of FloatingMagnetView, called on the main thread in gesture order:
 * a() finger down, then either b() a tap, or c() drag start, d() each drag move,
 * e() release after a drag (the view starts sliding to the nearest side edge) and
 * f() the slide has ended at the edge.
 */
public interface n {
    void a();

    void b();

    void c();

    void d();

    void e();

    void f();
}
