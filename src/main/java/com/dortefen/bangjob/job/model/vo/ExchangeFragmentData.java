/*
 * Serializable reply to one exchange-record request, holding one page of records and a list of
 * recommended products. Either list may be null, and JobExchangeFragment handles a null list the
 * same way as an empty one.
 */
package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;
import java.util.ArrayList;

public class ExchangeFragmentData implements Serializable {
    private static final long serialVersionUID = -986188209840051058L;
    private ArrayList<ExchangeRecordData> records;
    private ArrayList<RecommendProductData> products;

    public ArrayList<ExchangeRecordData> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<ExchangeRecordData> records) {
        this.records = records;
    }

    public ArrayList<RecommendProductData> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<RecommendProductData> products) {
        this.products = products;
    }

    @Override
    public String toString() {
        return "ExchangeFragmentData{" +
                "records=" + records +
                ", products=" + products +
                '}';
    }
}
