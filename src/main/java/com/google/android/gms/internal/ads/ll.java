/*
 * Implements il over the IBinder given to the constructor, passing it to of0 with the interface
 * descriptor string. Every method builds its call the same way: it gets a Parcel from D(), hands
 * the parcel and each argument in order to qf0.a, or to writeInt for an int code, and then calls b
 * with a fixed integer and the parcel. The twelve methods use the integers 1 through 12, each
 * exactly once, so no two methods share one.
 */
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class ll extends of0 implements il {
  ll(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.ads.internal.reward.mediation.client.IMediationRewardedVideoAdListener");
  }
  
  @Override
  public final void a(com.google.android.gms.dynamic.IObjectWrapper wrapper, int code) {
    Parcel parcel = D();
    qf0.a(parcel, wrapper);
    parcel.writeInt(code);
    b(2, parcel);
  }
  
  @Override
  public final void a(com.google.android.gms.dynamic.IObjectWrapper wrapper, nl data) {
    Parcel parcel = D();
    qf0.a(parcel, wrapper);
    qf0.a(parcel, data);
    b(7, parcel);
  }
  
  @Override
  public final void b(com.google.android.gms.dynamic.IObjectWrapper wrapper, int code) {
    Parcel parcel = D();
    qf0.a(parcel, wrapper);
    parcel.writeInt(code);
    b(9, parcel);
  }
  
  @Override
  public final void d(Bundle bundle) {
    Parcel parcel = D();
    qf0.a(parcel, bundle);
    b(12, parcel);
  }
  
  @Override
  public final void f(com.google.android.gms.dynamic.IObjectWrapper wrapper) {
    Parcel parcel = D();
    qf0.a(parcel, wrapper);
    b(1, parcel);
  }
  
  @Override
  public final void h(com.google.android.gms.dynamic.IObjectWrapper wrapper) {
    Parcel parcel = D();
    qf0.a(parcel, wrapper);
    b(6, parcel);
  }
  
  @Override
  public final void m(com.google.android.gms.dynamic.IObjectWrapper wrapper) {
    Parcel parcel = D();
    qf0.a(parcel, wrapper);
    b(5, parcel);
  }
  
  @Override
  public final void q(com.google.android.gms.dynamic.IObjectWrapper wrapper) {
    Parcel parcel = D();
    qf0.a(parcel, wrapper);
    b(4, parcel);
  }
  
  @Override
  public final void s(com.google.android.gms.dynamic.IObjectWrapper wrapper) {
    Parcel parcel = D();
    qf0.a(parcel, wrapper);
    b(10, parcel);
  }
  
  @Override
  public final void t(com.google.android.gms.dynamic.IObjectWrapper wrapper) {
    Parcel parcel = D();
    qf0.a(parcel, wrapper);
    b(11, parcel);
  }
  
  @Override
  public final void v(com.google.android.gms.dynamic.IObjectWrapper wrapper) {
    Parcel parcel = D();
    qf0.a(parcel, wrapper);
    b(3, parcel);
  }
  
  @Override
  public final void x(com.google.android.gms.dynamic.IObjectWrapper wrapper) {
    Parcel parcel = D();
    qf0.a(parcel, wrapper);
    b(8, parcel);
  }
}
