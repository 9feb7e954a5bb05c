/*
 * Runs commands queued on the owner's command Vector on its own thread, handing each to
 * owner.dispatchCommand and then waiting on that Vector until notified.
 */
package calrarel;

import java.util.Vector;

import javax.microedition.lcdui.Command;

public class CommandDispatcher
    implements Runnable
{
    public final CalraRel owner;
   public void run()
    {
      
        Vector vec=CalraRel.getCommandQueue(owner);
        // Producers must lock and notify this same Vector. The lock is held while commands are
        // dispatched, so anyone enqueueing blocks until the current batch finishes.
        synchronized(vec){
    		// Dispatch queued commands, then sleep until more are queued.
    		while (true){
    			for (int i=0; i< CalraRel.getCommandQueue(owner).size();i++){
    				Command c=(Command)CalraRel.getCommandQueue(owner).elementAt(i);
    				owner.dispatchCommand(c, null);
    			}
    			CalraRel.getCommandQueue(owner).removeAllElements();
    			try{
    				// An interrupt is swallowed, and the loop rescans the queue.
    				CalraRel.getCommandQueue(owner).wait();   				
    			}
    			catch (InterruptedException i){}    				
    		}	    		
        }
    }
    private CommandDispatcher(CalraRel owner) {
        this.owner=owner;
    }

    public CommandDispatcher(CalraRel owner, CommandDispatcher me) {
        this(owner);
    }
}
