package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.dataproviders.OnlineDAO;

/**
 * Hears the replies of a ticket.
 */
public interface TicketReplyListener extends OnlineDAO.TicketReplyListListener {
}
