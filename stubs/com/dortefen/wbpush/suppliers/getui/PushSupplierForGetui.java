// Stand-in for the push SDK's Getui channel (com.dortefen.wbpush.suppliers.getui): a marker only.
package com.dortefen.wbpush.suppliers.getui;

public class PushSupplierForGetui {
}
