package com.dortefen.client.framework.user.login.wuba;

public interface Constants {
}
