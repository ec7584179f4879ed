package com.dortefen.loginsdk.external;

public interface ITicketService {
    /**
     * @return 指定域下的票据，如 PPU；未登录时为 null
     */
    String getTicket(String domain, String name);
}
