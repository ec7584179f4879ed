package com.dortefen.bangjob.operations.operate;

import com.dortefen.bangjob.operations.model.Advertisement;

import java.util.ArrayList;

public interface IParser {

    ArrayList<Advertisement> parse(String response);
}
