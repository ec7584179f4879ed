// Stand-in for the Flutter kit's view service key (com.zcm.flutterkit.IFlutterView). No Flutter
// engine runs here; the type only names the service.
package com.zcm.flutterkit;

public interface IFlutterView {
}
